<html><head><title>My Account</title></head><body>
<%@ include file="header.jspf" %>
<h2>My Account</h2>
<c:forEach items="${userList}" var="u">
<table>
<tr><td>Name</td><td><c:out value="${u.fname} ${u.lname}"/></td></tr>
<tr><td>E-mail</td><td><c:out value="${u.email}"/></td></tr>
<tr><td>Phone</td><td><c:out value="${u.phone}"/></td></tr>
<tr><td>City</td><td><c:out value="${u.cityname}"/></td></tr>
</table>
<h3>Subscriptions</h3>
<table border="1">
<tr><th>Subscription</th><th>From</th><th>To</th><th>Cost</th></tr>
<c:forEach items="${u.userSubscriptionList}" var="s">
<tr><td><c:out value="${s.usersubscriptionname}"/></td><td>${s.fromdate}</td><td>${s.todate}</td><td>${s.cost}</td></tr>
</c:forEach>
</table>
</c:forEach>
<p>Total: ${totalAmt}<c:if test="${not empty stdate}">, since ${stdate}</c:if></p>
</body></html>
